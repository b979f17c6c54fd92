/*
 * Stand-in for the host chat program's WerksPlugIn, which is not part of this project: it holds
 * only what kLoOgeCoin calls, and a main that loads the plug-in as the host would.
 */
import java.awt.BorderLayout;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

public class WerksPlugIn {

	private static DefaultListModel<String> chat = new DefaultListModel<String>();	// the chat's messages

	/**
	 * No audio device here: prints the path of the sound the host would play.
	 */
	public static void playSound( boolean a, boolean b, String sound ) {
		System.out.println( "sound: " + sound );
	}

	/**
	 * Posts an HTML message to the chat, and prints it.
	 */
	public static void sendChatMessage( boolean a, String to, String message, boolean b, boolean c ) {
		System.out.println( "chat: " + message );
		chat.addElement( "<html>" + message );
	}

	public static void main( String[] args ) {
		SwingUtilities.invokeLater( () -> {
			JFrame f = new JFrame( "WerksPlugIn" );
			kLoOgeCoin plugIn = new kLoOgeCoin();
			plugIn.setParentFrame( f );
			JToolBar bar = new JToolBar();
			JMenu menu = new JMenu( kLoOgeCoin.getDescription() );
			// type 1 adds a toolbar button, 2 a menu item, 3 both
			if ( ( kLoOgeCoin.getType() & 1 ) != 0 ) bar.add( plugIn.getToolbarButton() );
			if ( ( kLoOgeCoin.getType() & 2 ) != 0 ) menu.add( plugIn.getMenuItem() );
			JMenuBar mb = new JMenuBar();
			mb.add( menu );
			f.setJMenuBar( mb );
			f.add( bar, BorderLayout.NORTH );
			f.add( new JScrollPane( new JList<String>( chat ) ) );
			f.setSize( 400, 300 );
			f.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
			f.setVisible( true );
		} );
	}
}
