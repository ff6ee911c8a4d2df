// Stand-in for Firebase's RemoteMessage: a data payload and, when given, a notification payload.
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    public static class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() { return title; }
        public String getBody() { return body; }
    }

    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    /**
     * Gives the map as passed, even null, whereas Firebase's getData never returns null.
     */
    public Map<String, String> getData() { return data; }
    public Notification getNotification() { return notification; }
}
