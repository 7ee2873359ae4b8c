package com.evriro.app.model.bean;

/**
 * Response data of the event detail listing. The callers pass it on unread, so it carries no
 * fields.
 */
public class EventsDetailsBean {
}
