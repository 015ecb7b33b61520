/*
 * Has no fields or methods, so an instance carries no data beyond its type.
 */
package com.example.paychat.function.driftbottle.interfaces;

public class OnBottleChangeEvent {
}
