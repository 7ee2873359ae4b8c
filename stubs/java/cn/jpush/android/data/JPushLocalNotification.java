// Stand-in for the push SDK's local notification (cn.jpush.android.data.JPushLocalNotification); not the library itself.
package cn.jpush.android.data;

/**
 * A notification the app posts itself through JPushInterface.addLocalNotification: title, text,
 * the extras JSON handed back when it is tapped, and the style (builder) id.
 */
public class JPushLocalNotification {
    private String title;
    private String content;
    private String extras;
    private long builderId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public long getBuilderId() {
        return builderId;
    }

    public void setBuilderId(long builderId) {
        this.builderId = builderId;
    }
}
