package m1;

/** One entry of an icon/folder pop-up menu: icon drawable and title. */
public class MenuItem2 {
    public int icon;
    public String label;
}
