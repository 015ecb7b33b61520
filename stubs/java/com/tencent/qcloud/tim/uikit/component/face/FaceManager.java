/*
 * Stand-in for TUIKit's FaceManager (working replacement): the faces are the Unicode emoticons
 * (U+1F600 to U+1F64F), there being no face pictures in this build. A face is written into text
 * as its tag "[x]"; handlerEmojiText shows each known tag of a text as the face character and
 * leaves every other bracketed text as plain text. The text itself keeps the tags.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static final int FIRST_FACE = 0x1F600;
    private static final int LAST_FACE = 0x1F64F;
    private static final Pattern TAG = Pattern.compile("\\[(\\S+?)\\]");

    /** 标签 → 表情 */
    private static final Map<String, Emoji> FACES = new LinkedHashMap<>();

    static {
        for (int cp = FIRST_FACE; cp <= LAST_FACE; cp++) {
            Emoji emoji = new Emoji(new String(Character.toChars(cp)));
            FACES.put(emoji.getFilter(), emoji);
        }
    }

    static List<Emoji> getEmojiList() {
        return Collections.unmodifiableList(new ArrayList<>(FACES.values()));
    }

    public static boolean isFaceChar(String faceChar) {
        return FACES.containsKey(faceChar);
    }

    /**
     * 把文字里认识的表情标签显示成表情。输入框里的文字就地加上显示，光标不动；
     * 第三个参数在这里不改变做法。
     */
    public static void handlerEmojiText(TextView textView, String content, boolean typing) {
        CharSequence current = textView.getText();
        Spannable target;
        if (current instanceof Editable && content.equals(current.toString())) {
            target = (Editable) current;
        } else {
            target = new SpannableString(content);
        }
        for (FaceSpan old : target.getSpans(0, target.length(), FaceSpan.class)) {
            target.removeSpan(old);
        }
        Matcher matcher = TAG.matcher(content);
        while (matcher.find()) {
            Emoji emoji = FACES.get(matcher.group());
            if (emoji != null) {
                target.setSpan(new FaceSpan(emoji.getGlyph()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (target != current) {
            textView.setText(target);
        }
    }

    /** 用表情字符画出标签所占的文字 */
    private static class FaceSpan extends ReplacementSpan {
        private final String glyph;

        FaceSpan(String glyph) {
            this.glyph = glyph;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            if (fm != null) {
                paint.getFontMetricsInt(fm);
            }
            return (int) Math.ceil(paint.measureText(glyph));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(glyph, x, y, paint);
        }
    }
}
