package com.selridor.mall.adapter;

/**
 * The rows of MSG_LIST2, shown as MemberAdapter shows them.
 */
public class Member2Adapter extends MemberAdapter {
}
