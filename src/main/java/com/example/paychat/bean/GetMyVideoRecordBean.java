package com.example.paychat.bean;

/**
 * 视频申请记录返回：{code, message}
 */
public class GetMyVideoRecordBean extends BaseBean {
}
