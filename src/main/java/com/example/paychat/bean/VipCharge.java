/*
 * An empty class; its instances carry no fields or behavior.
 */
package com.example.paychat.bean;

public class VipCharge {
}
