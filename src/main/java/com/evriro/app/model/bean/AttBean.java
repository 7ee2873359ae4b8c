package com.evriro.app.model.bean;

/**
 * Response data of a follow request. The callers only check that the request succeeded, so
 * it carries no fields.
 */
public class AttBean {
}
