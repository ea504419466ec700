/*
 * Response whose payload is a single int rather than a nested object.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

public class NoticeUnreadBean extends BaseBean {
    // 未读消息数
    public int data;

}
