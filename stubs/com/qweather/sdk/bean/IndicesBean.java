// Stand-in for the QWeather Android SDK's life indices answer (com.qweather.sdk.bean.IndicesBean).
package com.qweather.sdk.bean;

import com.qweather.sdk.bean.base.Code;
import java.util.List;

public class IndicesBean {
    private Code code;
    private List<DailyBean> dailyList;

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public List<DailyBean> getDailyList() {
        return dailyList;
    }

    public void setDailyList(List<DailyBean> dailyList) {
        this.dailyList = dailyList;
    }

    public static class DailyBean {
        private String date;
        private String type;
        private String name;
        private String level;
        private String category;
        private String text;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
