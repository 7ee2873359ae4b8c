/*
 * Declares a type with no fields or methods of its own.
 */
package com.evriro.app.model.bean;

public class ShareCommunityBean {
}
