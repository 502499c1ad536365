/*
 * Orders ContactPeople by their letter field: "@" sorts before every other letter, "#" after every
 * other letter, and the rest compare as strings, so "@" < "A" < "B" < "#". Both letters must be
 * non-null, since equals is called on each.
 */
package com.talvinor.officeapp.mvp.contact;

import com.talvinor.officeapp.entry.ContactPeople;

import java.util.Comparator;

public class PinyinComparator implements Comparator<ContactPeople> {
        public int compare(ContactPeople o1, ContactPeople o2) {
                if (o1.letter.equals(o2.letter)) {
                        return 0;
                } else if (o1.letter.equals("@")
                        || o2.letter.equals("#")) {
                        return -1;
                } else if (o1.letter.equals("#")
                        || o2.letter.equals("@")) {
                        return 1;
                } else {
                        return o1.letter.compareTo(o2.letter);
                }
        }
}
