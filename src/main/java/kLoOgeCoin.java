import java.awt.Frame;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;
import java.util.Random;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * The kLoOge.Coin plug-in flips a coin and posts the result
 * (heads or tails) as a chat message.
 */
public class kLoOgeCoin {

	private Frame parent;						// parent frame of the plugin
	/**
	 * Seeded from the clock in milliseconds, so two instances created in the same millisecond
	 * produce the same run of flips.
	 */
	private Random rdm = new Random(new Date().getTime());

	// the plug-in's resources live in its JAR inside the plug-ins directory
	// of the working directory.
	String workingDir = System.getProperty("kLoOge.workingDir", System.getProperty("user.dir"));
	/**
	 * Fields initialise in textual order, so workingDir must stay above this line or the path
	 * would start with "null".
	 */
	private JarResources jr = new JarResources(workingDir + "/plug-ins/kLoOgeCoin.jar");

	/**
	 * Gets an icon from the JAR file. Or from the icons directory. Or from the disk.
	 *
	 * @param name a resource (relative to our plugin.jar file)
	 * @return icon an ImageIcon object
	 */
 	private ImageIcon getIcon(String name) {
 			ImageIcon icon = null;
			// Each fallback runs only when the previous attempt throws a NullPointerException.
			try {
				// first we reference the JAR file
				icon = new ImageIcon(jr.getResource("icons/" + name));
			} catch (NullPointerException npe) {
				try {
					// now, let's see if we can read it from the icons directory
					icon = new ImageIcon("icons/" + name);
					// a file that does not load counts as missing, so the next fallback runs
					if (icon.getImageLoadStatus() != MediaTracker.COMPLETE) throw new NullPointerException();
				} catch (NullPointerException npe2) {
					try {
						// finally, as a last ditch effort try and read as a filename
						icon = new ImageIcon(name);
						if (icon.getImageLoadStatus() != MediaTracker.COMPLETE) throw new NullPointerException();
					} catch (NullPointerException npe3) {
						// this is not really a critical error; the caller just gets no icon
						return null;
					}
				}
			}
			return icon;
 	}

	/**
	 * Returns the Type of Plug-In. This plug-in adds both
	 * a toolbar button and a menu item.
	 *
	 * @return type an <code>int</code>
	 */
	public static int getType() { return 3; }

	/**
	 * Gets the description of this plugin.
	 *
	 * @return description a <code>String</code> describing the plugin
	 */
	public static String getDescription() { return "kLoOgeCoin"; }

	/**
	 * Sets a reference to the parent frame of the host application.
	 *
	 * @param f a <code>Frame</code>
	 */
	public void setParentFrame( Frame f ) { this.parent = f; }

	/**
	 * This method returns a JButton configured to run this application
	 * when the button is pressed.
	 *
	 * @return button a <code>JButton</code>
	 */
	public JButton getToolbarButton() {

		JButton b = new JButton( getIcon( "kLoOge_coin_n.png" ) );

		b.setRolloverIcon( getIcon( "kLoOge_coin_h.png" ) );
		b.setPressedIcon( getIcon( "kLoOge_coin_p.png" ) );
		// Only the icons are drawn: no focus ring, border or background, and a zero margin so the
		// button is sized to its image.
		b.setFocusPainted( false );
		b.setBorderPainted( false );
		b.setContentAreaFilled( false );
		b.setMargin( new Insets( 0, 0, 0, 0 ) );

		b.addActionListener( new ActionListener() {
				public void actionPerformed( ActionEvent e ) {
					flipCoin();
				} } );

		b.setToolTipText( "Flip a kLoOge.Coin!" );

		return b;
	}

	/**
	 * Returns a menu item configured to run this plugin.
	 *
	 * @return menuItem a <code>JMenuItem</code>
	 */
	public JMenuItem getMenuItem() {

		JMenuItem menuItem = new JMenuItem("Toss a kLoOge.Coin");
		menuItem.setMnemonic('K');
		menuItem.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent ae ) {
				flipCoin();
			} } );

		return menuItem;
	}

	/**
	 * Flip the kLoOge.Coin.
	 */
	private void flipCoin() {
		try {
			// Both calls share one try, so if the sound throws, no chat message is sent.
			WerksPlugIn.playSound( true, true, "sounds/dice.wav" );
			// nextInt(100) gives 0..99; 0..49 is Heads and 50..99 is Tails, an even split.
			WerksPlugIn.sendChatMessage( true, null, "A flip of the ol' kLoOge.Coin results in: <B>" + ((rdm.nextInt(100) < 50) ? "Heads" : "Tails") + "</B>", true, true );
		} catch ( Exception e ) { e.printStackTrace(); }
	}
}
