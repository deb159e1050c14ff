package liya.logoquizfootball.Model;

/**
 * A coin package of the shop: how many coins, for what price.
 */
public class Offer {

    private int coins;
    private double price;

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
