// Stand-in for the QWeather Android SDK's status codes (com.qweather.sdk.bean.base.Code).
package com.qweather.sdk.bean.base;

public enum Code {
    OK("200", "请求成功"),
    NO_DATA("204", "请求成功，但你查询的地区暂时没有你需要的数据"),
    INVALID_PARAMETERS("400", "请求错误，可能包含错误的请求参数或缺少必选的请求参数"),
    UNAUTHORIZED("401", "认证失败"),
    NO_MORE_REQUESTS("402", "超过访问次数或余额不足"),
    ACCESS_DENIED("403", "无访问权限"),
    NOT_FOUND("404", "查询的数据或地区不存在"),
    OVER_QPM("429", "超过限定的QPM"),
    TIMEOUT("500", "无响应或超时");

    private final String code;
    private final String txt;

    Code(String code, String txt) {
        this.code = code;
        this.txt = txt;
    }

    public String getCode() {
        return code;
    }

    public String getTxt() {
        return txt;
    }

    /** The constant for a status code string, null for an unknown one. */
    public static Code toEnum(String code) {
        for (Code c : values()) {
            if (c.code.equals(code)) {
                return c;
            }
        }
        return null;
    }
}
