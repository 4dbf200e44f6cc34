package shared.taxi.app.presentation.route;

public interface AddressView {
    /** Shows the address; null hides the view. */
    void setAddress(String address);
}
