/*
 * Both year strings are set once by the constructor and afterwards only read, since there are no
 * setters.
 */
package com.DraneTor.model.request;

public class CalenderYearList {

    private String firstYear;
    private String secondYear;

    public CalenderYearList(String firstYear, String secondYear) {
        this.firstYear = firstYear;
        this.secondYear = secondYear;
    }

    public String getFirstYear() {
        return firstYear;
    }

    public String getSecondYear() {
        return secondYear;
    }
}
