/*
 * Holds the text and author that CardLoader splits from one line of the quotes resource.
 */
package cards;

/**
 * One quote of the quotes page: its text and its author.
 */
public class CardItem {
    public String text;
    public String author;

    public CardItem(String text, String author) {
        this.text = text;
        this.author = author;
    }
}
