/*
 * Shared string constants: the key for stored user data, and the type tags that mark a chat
 * message as text, voice, image, video or gift.
 */
package com.example.paychat.util;

public class Constants {

    public static final String USER_DATA = "userData";

    /**
     * These values label message content types and must match the tags used by whatever sends and
     * parses the messages.
     */
    public static class MessageType {
        public static final String MESSAGE_TEXT = "TextMessage";
        public static final String MESSAGE_VOICE = "AVAudio_link";
        public static final String MESSAGE_IMAGE = "image_link";
        public static final String MESSAGE_VIDEO = "video_link";
        public static final String MESSAGE_GIFT = "gift_link";
    }
}
