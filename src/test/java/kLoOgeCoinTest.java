/*
 * Tests the coin plug-in by reading what WerksPlugIn prints: before each test the
 * kLoOge.workingDir property points at a fresh temporary folder and System.out is redirected into
 * a buffer. Each test clicks a plug-in control and matches the buffer against FLIP, where \R
 * accepts any line break. Teardown restores the console and clears the property.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.MediaTracker;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenuItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class kLoOgeCoinTest {

	// what the host stand-in prints for one flip
	private static final String FLIP = "sound: sounds/dice.wav\\R"
		+ "chat: A flip of the ol' kLoOge.Coin results in: <B>(Heads|Tails)</B>\\R";

	@Rule public TemporaryFolder workingDir = new TemporaryFolder();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Kept so tearDown can put the real console back after each test.
	 */
	private PrintStream stdout = System.out;

	@Before public void setUp() {
		System.setProperty( "kLoOge.workingDir", workingDir.getRoot().getPath() );
		System.setOut( new PrintStream( out, true ) );
	}

	@After public void tearDown() {
		System.setOut( stdout );
		System.clearProperty( "kLoOge.workingDir" );
	}

	@Test public void toolbarButtonTakesItsIconsFromTheJarAndPostsAFlip() throws IOException {
		workingDir.newFolder( "plug-ins" );
		// The JAR goes in plug-ins under the working folder, holding the n, h and p icons copied
		// from the test's own resources.
		try ( JarOutputStream jar = new JarOutputStream( new FileOutputStream( workingDir.getRoot() + "/plug-ins/kLoOgeCoin.jar" ) ) ) {
			for ( String s : new String[] { "n", "h", "p" } ) {
				jar.putNextEntry( new JarEntry( "icons/kLoOge_coin_" + s + ".png" ) );
				jar.write( getClass().getResourceAsStream( "/icons/kLoOge_coin_" + s + ".png" ).readAllBytes() );
			}
		}
		JButton b = new kLoOgeCoin().getToolbarButton();
		for ( Icon i : new Icon[] { b.getIcon(), b.getRolloverIcon(), b.getPressedIcon() } )
			assertEquals( MediaTracker.COMPLETE, ( (ImageIcon) i ).getImageLoadStatus() );
		// A click time of zero fires the action at once, so the output is complete before the
		// match.
		b.doClick( 0 );
		assertTrue( out.toString(), out.toString().matches( FLIP ) );
	}

	@Test public void menuItemPostsHeadsAndTails() {
		JMenuItem m = new kLoOgeCoin().getMenuItem();
		for ( int i = 0; i < 50; i++ ) m.doClick( 0 );
		String chat = out.toString();
		// The regex demands exactly 50 sound-and-chat pairs, and the contains checks demand that
		// both results appear at least once.
		assertTrue( chat, chat.matches( "(" + FLIP + "){50}" ) && chat.contains( "Heads" ) && chat.contains( "Tails" ) );
	}

	/**
	 * No JAR is written here, so the plug-ins folder does not exist.
	 */
	@Test public void withoutTheJarTheButtonStillPostsAFlip() {
		new kLoOgeCoin().getToolbarButton().doClick( 0 );
		assertTrue( out.toString(), out.toString().matches( FLIP ) );
	}
}
