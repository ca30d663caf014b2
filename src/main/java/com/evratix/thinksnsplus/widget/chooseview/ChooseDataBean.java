package com.evratix.thinksnsplus.widget.chooseview;

/**
 * One choice offered to the user, by the text it shows.
 */
public class ChooseDataBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
