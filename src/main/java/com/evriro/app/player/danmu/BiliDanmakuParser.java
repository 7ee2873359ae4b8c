package com.evriro.app.player.danmu;

import android.graphics.Color;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * Parses an XML danmaku file whose entries are {@code <d p="time,type,size,color,...">text</d>}:
 * time in seconds, the BaseDanmaku type, the text size at density 1 and the colour as a decimal
 * RGB number. Entries of an unknown type or with a malformed p are skipped.
 */
public class BiliDanmakuParser extends BaseDanmakuParser {

    @Override
    protected Danmakus parse() {
        Danmakus result = new Danmakus();
        if (mDataSource == null || !(mDataSource.data() instanceof InputStream)) {
            return result;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput((InputStream) mDataSource.data(), "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && "d".equals(parser.getName())) {
                    String p = parser.getAttributeValue(null, "p");
                    String text = parser.nextText();
                    BaseDanmaku item = createItem(p, text);
                    if (item != null) {
                        result.addItem(item);
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            // Items read before the broken part are kept.
            Log.e("BiliDanmakuParser", "danmaku file unreadable", e);
        }
        return result;
    }

    private BaseDanmaku createItem(String p, String text) {
        if (p == null) {
            return null;
        }
        String[] values = p.split(",");
        if (values.length < 4) {
            return null;
        }
        try {
            // e.g. p="12.5,1,25,16777215" is a white scrolling item at 12500 ms, size 25.
            long time = (long) (Float.parseFloat(values[0]) * 1000);
            int type = Integer.parseInt(values[1]);
            float textSize = Float.parseFloat(values[2]);
            int color = (int) (0xff000000L | Long.parseLong(values[3]));
            BaseDanmaku item = mContext.mDanmakuFactory.createDanmaku(type);
            if (item == null) {
                return null;
            }
            item.setTime(time);
            item.text = text;
            item.textSize = textSize * (mDispDensity - 0.6f);
            item.textColor = color;
            // Black text gets a white outline, any other colour a black one.
            item.textShadowColor = color <= Color.BLACK ? Color.WHITE : Color.BLACK;
            return item;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
