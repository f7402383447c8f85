/*
 * Runnable that holds a service, a notification id and a notification, and passes the id and
 * notification to notify on the service's x field when run, so the posting can be queued and done
 * later.
 */
package app.foreground;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public class NotificationPoster implements Runnable {
	public final SystemForegroundService service;
	public final int notificationId;
	public final Notification notification;

	public NotificationPoster(
			SystemForegroundService service,
			int notificationId,
			Notification notification) {
		this.service = service;
		this.notificationId = notificationId;
		this.notification = notification;
	}

	@Override
	public void run() {
		service.x.notify(notificationId, notification);
	}
}
