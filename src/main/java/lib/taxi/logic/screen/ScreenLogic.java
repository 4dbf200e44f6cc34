package lib.taxi.logic.screen;

/**
 * A screen's logic, started and stopped with its screen.
 */
public interface ScreenLogic {
    /**
     * Fills the view from the current data.
     */
    void start();

    void stop();
}
