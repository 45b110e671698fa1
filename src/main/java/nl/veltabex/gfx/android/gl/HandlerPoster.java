package nl.veltabex.gfx.android.gl;

import android.os.Handler;
import android.os.Message;

public class HandlerPoster {
	private final Handler handler;
	private final Message message;

	public HandlerPoster(Handler handler, Message message) {
		this.handler = handler;
		this.message = message;
	}

	// A message can be sent only once, so each post sends a copy.
	public void post() {
		handler.sendMessage(Message.obtain(message));
	}
}
