/*
 * Tracks the running time of one item, along with the item and current user ids needed to send it
 * later. Time is the sum of finished runs in elapsedPreviously plus the live run since startedAt,
 * both in epoch milliseconds. start and stop move between these two states. A timer is built
 * either from repository lookups by internal item id or from JSON written by toJSON, so the two
 * must use the same keys.
 */
package com.welmevia.service;

import com.welmevia.app.Injection;
import com.welmevia.data.model.contact.Contact;
import com.welmevia.data.model.item.Item;
import com.welmevia.data.repository.Repository;
import com.welmevia.data.repository.criteria.contact.CurrentUserQuery;
import com.welmevia.data.repository.criteria.item.ItemByInternalIdQuery;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemTimer {
  private long itemId;
  private long itemExternalId;
  private String itemGuid;
  private long userExternalId;

  private boolean started;
  private long elapsedPreviously;
  private long startedAt;
  private long stoppedAt;

  /**
   * Looks up the item and the current user. When either is not found, the guid stays null and the
   * matching external id stays 0.
   */
  public ItemTimer(long itemId) {
    this.itemId = itemId;
    elapsedPreviously = 0;
    started = false;
    startedAt = 0;
    Repository<Item> itemRepository = Injection.provideItemsRepository();
    Repository<Contact> contactRepository = Injection.provideContactsRepository();
    Item item = itemRepository.query(new ItemByInternalIdQuery(itemId));
    if (item != null) {
      itemGuid = item.getGuid();
      itemExternalId = item.getExternalId();
    }
    Contact contact = contactRepository.query(new CurrentUserQuery());
    if (contact != null) {
      userExternalId = contact.getExternalId();
    }
  }

  /**
   * Every field is read with an opt getter, so missing keys become 0, false or an empty guid
   * instead of failing. Only malformed JSON throws.
   */
  public ItemTimer(String json) throws JSONException {
    JSONObject jsonObject = new JSONObject(json);
    itemId = jsonObject.optLong("itemId");
    itemExternalId = jsonObject.optLong("itemExternalId");
    started = jsonObject.optBoolean("started");
    elapsedPreviously = jsonObject.optLong("elapsedPreviously");
    startedAt = jsonObject.optLong("startedAt");
    itemGuid = jsonObject.optString("itemGuid");
    userExternalId = jsonObject.optLong("userExternalId");
    stoppedAt = jsonObject.optLong("stoppedAt");
  }

  /**
   * Writes the same keys the string constructor reads, so a timer survives a round trip, including
   * a live run kept as started plus startedAt.
   */
  public JSONObject toJSON() throws JSONException {
    JSONObject object = new JSONObject();
    object.put("itemId", itemId);
    object.put("itemExternalId", itemExternalId);
    object.put("started", started);
    object.put("elapsedPreviously", elapsedPreviously);
    object.put("startedAt", startedAt);
    object.put("itemGuid", itemGuid);
    object.put("userExternalId", userExternalId);
    object.put("stoppedAt", stoppedAt);
    return object;
  }

  /**
   * Length of the current run only; this is 0 while stopped.
   */
  private long calculateElapsedTime() {
    if (started) {
      return System.currentTimeMillis() - startedAt;
    } else {
      return 0;
    }
  }

  /**
   * Example: 5000 ms from earlier runs plus a run started 2000 ms ago gives 7000.
   */
  public long getElapsedTime() {
    long elapsedTime = elapsedPreviously;
    if (started) {
      elapsedTime += calculateElapsedTime();
    }
    return elapsedTime;
  }

  public long getItemId() {
    return itemId;
  }

  public void setItemId(long itemId) {
    this.itemId = itemId;
  }

  public long getItemExternalId() {
    return itemExternalId;
  }

  public void setItemExternalId(long itemExternalId) {
    this.itemExternalId = itemExternalId;
  }

  public boolean isStarted() {
    return started;
  }

  /**
   * Changes only the flag and leaves startedAt alone, so restoring a running timer also needs
   * setStartedAt.
   */
  public void setStarted(boolean started) {
    this.started = started;
  }

  public boolean isStopped() {
    return !isStarted();
  }

  public long getElapsedPreviously() {
    return elapsedPreviously;
  }

  public void setElapsedPreviously(long elapsedPreviously) {
    this.elapsedPreviously = elapsedPreviously;
  }

  public long getStartedAt() {
    return startedAt;
  }

  public void setStartedAt(long startedAt) {
    this.startedAt = startedAt;
  }

  public String getItemGuid() {
    return itemGuid;
  }

  public void setItemGuid(String itemGuid) {
    this.itemGuid = itemGuid;
  }

  public long getUserExternalId() {
    return userExternalId;
  }

  public void setUserExternalId(long userExternalId) {
    this.userExternalId = userExternalId;
  }

  public long getStoppedAt() {
    return stoppedAt;
  }

  public void setStoppedAt(long stoppedAt) {
    this.stoppedAt = stoppedAt;
  }

  /**
   * Does nothing while running, so a repeated start does not reset startedAt and lose the live
   * run.
   */
  public void start() {
    if (!isStarted()) {
      startedAt = System.currentTimeMillis();
      started = true;
    }
  }

  /**
   * Folds the live run into elapsedPreviously before clearing the flag, because
   * calculateElapsedTime returns 0 once stopped; stoppedAt records when this happened. A repeated
   * stop does nothing.
   */
  public void stop() {
    if (!isStopped()) {
      elapsedPreviously += calculateElapsedTime();
      started = false;
      stoppedAt = new Date().getTime();
    }
  }
}
