package liya.logoquizfootball.Model;

/**
 * Encapsulation d'une lettre
 */
public class Letter {

    private char letter;
    /* Index du bouton de la "reponse proposition" à laquelle cette lettre correspond */
    private  int btnPropositionIndex;
    /* Index du bouton de la "reponse aleatoire" à laquelle cette lettre correspond */
    private  int btnRandomIndex;
    /* Indique si cette lettre a été deliver à la volée par un hint */
    private  boolean isDelivredByHint = false;

    /**
     * Both button indexes start at 0 until set. Since 0 is also the first button, an unset index
     * reads the same as that button.
     */
    public Letter(char letter) {
        this.letter = letter;
    }

    public char getLetter() {
        return letter;
    }

    public void setLetter(char letter) {
        this.letter = letter;
    }

    public int getBtnPropositionIndex() {
        return btnPropositionIndex;
    }

    public void setBtnPropositionIndex(int btnPropositionIndex) {
        this.btnPropositionIndex = btnPropositionIndex;
    }

    public int getBtnRandomIndex() {
        return btnRandomIndex;
    }

    public void setBtnRandomIndex(int btnRandomIndex) {
        this.btnRandomIndex = btnRandomIndex;
    }

    public boolean isDelivredByHint() {
        return isDelivredByHint;
    }

    public void setDelivredByHint(boolean isDelivredByHint) {
        this.isDelivredByHint = isDelivredByHint;
    }
}
