// Stand-in for the chart library's Description (not served here): keeps the description text.
package com.github.mikephilNew.chartingNew.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public Description() {
        super();
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
