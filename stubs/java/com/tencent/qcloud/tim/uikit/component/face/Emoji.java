/*
 * Stand-in for TUIKit's Emoji (working replacement): one face of the face panel. Its filter is
 * the tag put into the text ("[" + the face's Unicode character + "]"), which FaceManager shows
 * as the character itself.
 */
package com.tencent.qcloud.tim.uikit.component.face;

public class Emoji {
    private final String glyph;
    private final String filter;

    Emoji(String glyph) {
        this.glyph = glyph;
        this.filter = "[" + glyph + "]";
    }

    String getGlyph() {
        return glyph;
    }

    public String getFilter() {
        return filter;
    }
}
