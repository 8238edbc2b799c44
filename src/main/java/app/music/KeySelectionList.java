package app.music;

import java.util.ArrayList;

/**
 * List of the four key selections of a question.
 */
class KeySelectionList extends ArrayList<KeySelection> {
    final Question owner;

    /**
     * Holds the owner's four selections in order, first to fourth, as they are at construction.
     * Later reassignment of those fields is not reflected here.
     */
    KeySelectionList(Question owner) {
        this.owner = owner;
        this.add(owner.first);
        this.add(owner.second);
        this.add(owner.third);
        this.add(owner.fourth);
    }

}
