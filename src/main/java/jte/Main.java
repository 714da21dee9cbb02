package jte;

public class Main {

    /**
     * Entry point is empty; running this class does nothing.
     */
    public static void main(String[] args) {
    }
}
