/*
 * Plain holder pairing a word string and a first flag with a BlackListBean; each setter stores its
 * value unchanged, and toString prints all three fields, the bean through its own toString.
 */
package com.example.paychat.bean;

public class AddressBook {
    private String word;
    private boolean isFirst;
    private BlackListBean addressBook;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * The boolean accessors use the isFirst/setFirst form rather than getIsFirst.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public BlackListBean getAddressBook() {
        return addressBook;
    }

    public void setAddressBook(BlackListBean addressBook) {
        this.addressBook = addressBook;
    }

    @Override
    public String toString() {
        return "AddressBook{" +
                "word='" + word + '\'' +
                ", isFirst=" + isFirst +
                ", addressBook=" + addressBook +
                '}';
    }
}
