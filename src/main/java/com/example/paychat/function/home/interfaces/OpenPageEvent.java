/*
 * Carries one page index, set at construction; no setter exists, so it never changes.
 */
package com.example.paychat.function.home.interfaces;

public class OpenPageEvent {
    private int pageIndex;

    public OpenPageEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
