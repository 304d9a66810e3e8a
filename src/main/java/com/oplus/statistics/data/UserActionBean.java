/*
 * Holds a user action of type 1001 with a code, an amount and a date, each exposed through a
 * getter. The protected constructor passes a null context to TrackEvent and sets none of these
 * fields itself.
 */
package com.oplus.statistics.data;

public class UserActionBean extends TrackEvent {
    private int actionAmount;
    private int actionCode;
    private String actionDate;

    @Override
    public int getType() {
        return 1001;
    }

    public int getActionAmount() {
        return this.actionAmount;
    }

    public int getActionCode() {
        return this.actionCode;
    }

    public String getActionDate() {
        return this.actionDate;
    }

    @Override // com.oplus.statistics.data.TrackEvent
    public String toString() {
        return "action code is: " + getActionCode() + "\naction amount is: " + getActionAmount() + "\naction date is: " + getActionDate() + "\n";
    }

    protected UserActionBean() {
        super(null);
    }
}
