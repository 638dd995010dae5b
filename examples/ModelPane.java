// Another program that places the model's main panel, with its menu bar, in a window of its own.
// java -cp target/CausalHighPassFilters.jar examples/ModelPane.java
import javax.swing.JComponent;
import javax.swing.JFrame;

import users.dav.mohorn.CausalHighPassFilters_pkg.CausalHighPassFilters;

public class ModelPane {
	public static void main(String[] args) {
		JFrame frame = new JFrame("Causal High Pass Filters in another program");
		JComponent pane = CausalHighPassFilters.getModelPane(args, frame);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.add(pane);
		frame.pack();
		frame.setVisible(true);
	}
}
