// Stand-in for GSYVideoPlayer's VideoOptionModel (com.shuyu.gsyvideoplayer, not served): one
// engine option (category, name, and a number or a text value).
package com.shuyu.gsyvideoplayer.model;

public class VideoOptionModel {
    private final int category;
    private final String name;
    private final String value;

    public VideoOptionModel(int category, String name, long valueInt) {
        this(category, name, String.valueOf(valueInt));
    }

    public VideoOptionModel(int category, String name, String valueString) {
        this.category = category;
        this.name = name;
        this.value = valueString;
    }

    @Override
    public String toString() {
        return category + ":" + name + "=" + value;
    }
}
