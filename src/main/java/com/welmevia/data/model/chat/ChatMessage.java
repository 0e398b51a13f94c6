/*
 * Holds one chat message, built either from a backend JSON record through the constructor or
 * locally through instantiateWithDefaults, which gives it a random local id and leaves the server
 * id null until setId fills it. equals and hashCode cover id, body, room, sender and both
 * timestamps. localId, the unread flag and attachments play no part in them, so two copies that
 * differ only in those fields compare equal.
 */
package com.welmevia.data.model.chat;

import com.welmevia.api.json.ChatMessageJson;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A chat message
 */
public class ChatMessage {
	/**
	 * Neither construction path sets attachments, so it stays null until setAttachments is called.
	 */
	private List<Void> attachments;
	/**
	 * Only instantiateWithDefaults sets localId; a message built from JSON leaves it null.
	 */
	private String localId;
	private String id;
	private String body;
	private String roomId;
	private long senderId;
	private Date time;
	private Date timeLastUpdate;
	private boolean isUnread;

	public ChatMessage() {
	}

	/**
	 * Initialize with data received from backend
	 */
	public ChatMessage(ChatMessageJson messageJson) {
		this.id = messageJson.externalId;
		this.body = messageJson.body;
		this.roomId = messageJson.roomId;
		this.senderId = messageJson.senderId;
		// Both timestamps go through Date(long), so the JSON values are read as milliseconds since
		// the epoch.
		this.time = new Date(messageJson.time);
		this.timeLastUpdate = new Date(messageJson.timeLastUpdate);
		this.isUnread = messageJson.isUnread;
	}

	/**
	 * Instantiates a locally-generated message with default values for all fields that can be set automatically
	 */
	public static ChatMessage instantiateWithDefaults(String messageBody) {
		final ChatMessage message = new ChatMessage();
		message.body = messageBody;
		// A random UUID string identifies the message before any server id exists; senderId stays
		// 0, and roomId and the dates stay null.
		message.localId = UUID.randomUUID().toString();
		return message;
	}

	public String getLocalId() {
		return localId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String newMessageText) {
		body = newMessageText;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ChatMessage message = (ChatMessage) o;

		if (senderId != message.senderId) {
			return false;
		}

		if (id != null ? !id.equals(message.id) : message.id != null) {
			return false;
		}

		if (body != null ? !body.equals(message.body) : message.body != null) {
			return false;
		}

		if (roomId != null ? !roomId.equals(message.roomId) : message.roomId != null) {
			return false;
		}

		if (time != null ? !time.equals(message.time) : message.time != null) {
			return false;
		}

		return timeLastUpdate != null ? timeLastUpdate.equals(message.timeLastUpdate) : message.timeLastUpdate == null;

	}

	@Override
	public int hashCode() {
		// Must stay in step with equals: every field compared there is folded in here with factor
		// 31, and a null field contributes 0.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (body != null ? body.hashCode() : 0);
		result = 31 * result + (roomId != null ? roomId.hashCode() : 0);
		// Folds the 64-bit senderId into an int by XORing its high and low halves; for example,
		// senderId 5 contributes 5.
		result = 31 * result + (int) (senderId ^ (senderId >>> 32));
		result = 31 * result + (time != null ? time.hashCode() : 0);
		result = 31 * result + (timeLastUpdate != null ? timeLastUpdate.hashCode() : 0);
		return result;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public long getSenderId() {
		return senderId;
	}

	public void setSenderId(long senderId) {
		this.senderId = senderId;
	}

	public Date getTime() {
		return time;
	}

	public void setTime(Date time) {
		this.time = time;
	}

	public Date getTimeLastUpdate() {
		return timeLastUpdate;
	}

	public void setTimeLastUpdate(Date timeLastUpdate) {
		this.timeLastUpdate = timeLastUpdate;
	}

	public boolean isUnread() {
		return isUnread;
	}

	public void setUnread(boolean unread) {
		isUnread = unread;
	}

	/**
	 * The argument is the inverse of setUnread's: markRead(true) clears the unread flag and
	 * markRead(false) sets it.
	 */
	public void markRead(boolean isRead) {
		this.isUnread = !isRead;
	}

	public List<Void> getAttachments() {
		return attachments;
	}

	public void setAttachments(List<Void> attachments) {
		this.attachments = attachments;
	}
}
