/*
 * Holds an image resource id and a title for one card, both set once in the constructor and only
 * read afterwards.
 */
package tm.foundation.nohchiadam.azkars;

public class CardItem {

    private int image;
    private String title;

    public CardItem(int image, String title) {
        this.image = image;
        this.title = title;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
