// Stand-in for in.galaxyofandroid.spinerdialog.OnSpinerItemClick of the searchable spinner dialog
// library, which no registry serves: called with the chosen item's text and its position in the
// full item list.
package in.galaxyofandroid.spinerdialog;

public interface OnSpinerItemClick {
    void onClick(String item, int position);
}
