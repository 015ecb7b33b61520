/*
 * Response of the video-call end request: code and message come from BaseBean, and data carries
 * the call summary. DataBean and its nested LabelsBean are Serializable, so the summary can travel
 * as an Intent extra. Each LabelsBean holds a label id and a name.
 */
package com.example.paychat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 视频通话结束返回：{code, message, data}，data 放进 Intent 传给结算页
 */
public class VideoEndCallBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "VideoEndCallBean{" +
                "code=" + getCode() +
                ", message='" + getMessage() + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Every field type must stay serializable for the Intent extra to work; the labels list holds
     * LabelsBean, which is Serializable too. A field of a non-serializable type would make Java
     * serialization throw at runtime.
     */
    public static class DataBean implements Serializable {
        private int duration; // 通话时长
        /**
         * cost and income are Strings, so they are shown as sent rather than computed here.
         */
        private String cost;
        private String income;
        private List<LabelsBean> labels; // 评价标签

        public int getDuration() {
            return duration;
        }

        public String getCost() {
            return cost;
        }

        public String getIncome() {
            return income;
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "duration=" + duration +
                    ", cost='" + cost + '\'' +
                    ", income='" + income + '\'' +
                    ", labels=" + labels +
                    '}';
        }

        public static class LabelsBean implements Serializable {
            private int id;
            private String labelName;

            public int getId() {
                return id;
            }

            public String getLabelName() {
                return labelName;
            }

            @Override
            public String toString() {
                return "LabelsBean{" +
                        "id=" + id +
                        ", labelName='" + labelName + '\'' +
                        '}';
            }
        }
    }
}
