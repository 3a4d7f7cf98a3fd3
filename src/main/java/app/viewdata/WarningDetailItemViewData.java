/*
 * Immutable value for one weather warning: an identifier, the publication time, a title and the
 * content. id, title and content must be non-null while pubTime may be null, and equals, hashCode
 * and toString handle each field to match.
 */
package app.viewdata;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.DateTime;

public final class WarningDetailItemViewData {
    /**
     * Compared first in equals, so two warnings with different ids never match, however similar
     * their text.
     */
    public final String id;

    /**
     * 预警发布时间
     */
    public final DateTime pubTime;

    /**
     * 预警信息标题
     */
    public final String title;

    /**
     * 详细预警内容
     */
    public final String content;

    public WarningDetailItemViewData(
            String id, DateTime pubTime, String title, String content) {
        // Throws NullPointerException naming the parameter for a null id, title or content;
        // pubTime is not checked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        this.id = id;
        this.pubTime = pubTime;
        this.title = title;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WarningDetailItemViewData)) return false;

        WarningDetailItemViewData that = (WarningDetailItemViewData) o;

        if (!Intrinsics.areEqual(id, that.id)) return false;
        // Two null publication times count as equal.
        if (!Intrinsics.areEqual(pubTime, that.pubTime)) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        return Intrinsics.areEqual(content, that.content);
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        // pubTime is the only nullable field here, so it alone is guarded, and null contributes 0.
        result = 31 * result + (pubTime != null ? pubTime.hashCode() : 0);
        result = 31 * result + title.hashCode();
        result = 31 * result + content.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "WarningDetailItemViewData(" +
                "id=" + id +
                ", pubTime=" + pubTime +
                ", title=" + title +
                ", content=" + content +
                ')';
    }
}
