/*
 * Notification listener service subclass that adds no behaviour of its own.
 */
package com.galletor.reprime.ui.home.service

import android.service.notification.NotificationListenerService

class NotificationService : NotificationListenerService()
