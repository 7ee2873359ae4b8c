// Stand-in for the expandable text view library's view (com.ctetin.expandabletextviewlibrary.ExpandableTextView);
// not the library itself. It shows the whole text (no collapsing) and makes the app's links clickable.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView for user-written text. {@link #setContent(String)} shows the text with these links made
 * clickable, each reported through {@link OnLinkClickListener}:
 * <ul>
 * <li>a mention {@code @{"id":12,"nickname":"Ann"}} (or with {@code "userId"} instead of {@code "id"}) is
 * shown as {@code @Ann} and reported as SELF_USER with content "@Ann" and self content "12";</li>
 * <li>a video reference {@code FK123} followed by a space is reported as SELF_VIDEO with content "FK123"
 * and self content "123";</li>
 * <li>an http(s) address is reported as LINK_TYPE with the address as content and as self content.</li>
 * </ul>
 */
public class ExpandableTextView extends TextView {
    private static final Pattern MENTION = Pattern.compile("@\\{.*?\\}");
    private static final Pattern VIDEO = Pattern.compile("FK(\\d+) ");
    private static final Pattern URL = Pattern.compile("https?://[A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]+");

    private OnLinkClickListener linkClickListener;

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnLinkClickListener {
        void onLinkClickListener(LinkType type, String content, String selfContent);
    }

    public void setLinkClickListener(OnLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    /**
     * Shows {@code content}, with its mentions rewritten to "@nickname" and its links clickable.
     * A null content shows nothing.
     */
    public void setContent(String content) {
        String raw = content == null ? "" : content;
        List<Link> links = new ArrayList<>();

        // Mentions first: they change the text, so later offsets are taken in the rewritten text.
        StringBuilder text = new StringBuilder();
        Matcher mention = MENTION.matcher(raw);
        int last = 0;
        while (mention.find()) {
            text.append(raw, last, mention.start());
            try {
                JSONObject user = new JSONObject(mention.group().substring(1));
                String name = "@" + user.optString("nickname");
                int id = user.optInt("id");
                String userId = id != 0 ? String.valueOf(id) : user.optString("userId");
                links.add(new Link(text.length(), text.length() + name.length(), LinkType.SELF_USER, name, userId));
                text.append(name);
            } catch (JSONException e) {
                text.append(mention.group());
            }
            last = mention.end();
        }
        text.append(raw.substring(last));

        Matcher video = VIDEO.matcher(text);
        while (video.find()) {
            addUnlessOverlapping(links, new Link(video.start(), video.end(1), LinkType.SELF_VIDEO,
                    text.substring(video.start(), video.end(1)), video.group(1)));
        }
        Matcher url = URL.matcher(text);
        while (url.find()) {
            addUnlessOverlapping(links, new Link(url.start(), url.end(), LinkType.LINK_TYPE, url.group(), url.group()));
        }

        if (links.isEmpty()) {
            setText(text);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        for (final Link link : links) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClickListener(link.type, link.content, link.selfContent);
                    }
                }
            }, link.start, link.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMovementMethod(CustomLinkMovementMethod.getInstance());
        setText(spannable);
    }

    private static void addUnlessOverlapping(List<Link> links, Link candidate) {
        for (Link link : links) {
            if (candidate.start < link.end && link.start < candidate.end) {
                return;
            }
        }
        links.add(candidate);
    }

    private static final class Link {
        final int start;
        final int end;
        final LinkType type;
        final String content;
        final String selfContent;

        Link(int start, int end, LinkType type, String content, String selfContent) {
            this.start = start;
            this.end = end;
            this.type = type;
            this.content = content;
            this.selfContent = selfContent;
        }
    }
}
