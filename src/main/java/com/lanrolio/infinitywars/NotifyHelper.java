/*
 * Process-wide Observable that wraps an action string and an optional payload in a NotifyEvent and
 * delivers it synchronously, on the calling thread, to every observer.
 */
package com.lanrolio.infinitywars;

import java.util.Observable;

public class NotifyHelper extends Observable {
  private static final NotifyHelper INSTANCE = new NotifyHelper();

  public static NotifyHelper getInstance() {
    return INSTANCE;
  }

  public void notifyObservers(String action) {
    notifyObservers(action, null);
  }

  public void notifyObservers(String action, Object data) {
    NotifyEvent event = new NotifyEvent();
    event.action = action;
    event.data = data;
    // Without setChanged, Observable.notifyObservers returns without calling anyone.
    setChanged();
    notifyObservers(event);
  }

  public static class NotifyEvent {
    public String action;
    public Object data;
  }
}
