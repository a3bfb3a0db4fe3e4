package com.solvaro.oilfield.oilfiled.beans;

/**
 * EventBus event passed between the app's screens and fragments: type tells what happened (see
 * YbonEventType), content carries its value (for type 1 the chosen community name).
 */
public class YbonEvent {
    int type;
    String content;

    public YbonEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
