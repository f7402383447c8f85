/*
 * Runnable that cancels the notification with the id fixed at construction, by passing that id to
 * cancel on the service's x field when run.
 */
package app.foreground;

import androidx.work.impl.foreground.SystemForegroundService;

public class NotificationCanceller implements Runnable {
	public final SystemForegroundService service;
	public final int notificationId;

	public NotificationCanceller(
			SystemForegroundService service,
			int notificationId) {
		this.service = service;
		this.notificationId = notificationId;
	}

	@Override
	public void run() {
		service.x.cancel(notificationId);
	}
}
