/*
 * Drives a UnitValueField with synthetic key events on the Swing event thread and checks its text,
 * value, background colour and action commands. The Field subclass reaches the protected
 * processKeyEvent, so each key produces the pressed, typed and released events a keyboard would.
 * The single test is one sequence in which each step starts from the state the last one left:
 * caret moves, typed digits and unit letters, arrow-key steps and endEditing. The limits are 10 mm
 * to 1 m, with a step of 0.5 cm.
 */
package esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.esign.unit.UnitBase;
import com.esign.unit.UnitValue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class UnitValueFieldTest {

    static UnitValue length(String number, String unit) {
        // Every value is tied to the LENGTH base, so the limits in mm and m, the step in cm and
        // typed units are compared as lengths.
        return new UnitValue(new BigDecimal(number), unit, UnitBase.LENGTH);
    }

    /** The field, taking key events as if it had the focus. */
    static class Field extends UnitValueField {
        Field() {
            super(10);
        }

        /** Sends what a keyboard sends for one key: pressed, typed (for a character), released. */
        void key(int code, char c) {
            long now = System.currentTimeMillis();
            processKeyEvent(new KeyEvent(this, KeyEvent.KEY_PRESSED, now, 0, code, c));
            // KEY_TYPED goes out only for keys that produce a character; arrow keys pass
            // CHAR_UNDEFINED and get only pressed and released.
            if (c != KeyEvent.CHAR_UNDEFINED)
                processKeyEvent(new KeyEvent(this, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, c));
            processKeyEvent(new KeyEvent(this, KeyEvent.KEY_RELEASED, now, 0, code, c));
        }
    }

    static void key(Field field, int code, char c) {
        field.key(code, c);
    }

    static void type(Field field, String text) {
        for (char c : text.toCharArray())
            key(field, KeyEvent.getExtendedKeyCodeForChar(c), c);
    }

    @Test
    public void entersALengthWithItsUnit() throws Exception {
        // Fixes the default locale, so any locale-dependent formatting matches the '.'-separated
        // expected texts.
        Locale.setDefault(Locale.US);
        // Swing work runs on the event thread; invokeAndWait rethrows an assertion failure wrapped
        // in InvocationTargetException, which still fails the test.
        SwingUtilities.invokeAndWait(() -> {
            Field field = new Field();
            ArrayList<String> events = new ArrayList<>();
            // Records every action command, so the test can read the latest one or check that none
            // fired.
            field.addActionListener(e -> events.add(e.getActionCommand()));
            field.setValue(length("125", "mm"));
            field.setMinValue(length("10", "mm"));
            field.setMaxValue(length("1", "m"));
            field.setDiffValue(length("0.5", "cm"));
            assertEquals("125mm", field.getText());

            // Caret 3 sits between 125 and mm, so typing 4 gives 1254mm; 1254 mm is past the 1 m
            // max, so Invalid Value fires and the background turns to (255, 100, 100).
            field.setCaretPosition(3);
            type(field, "4");
            assertEquals("1254mm", field.getText());
            assertEquals("Invalid Value", events.get(events.size() - 1));      // past 1 m
            assertEquals(new Color(0xFF, 0x64, 0x64), field.getBackground());

            key(field, KeyEvent.VK_BACK_SPACE, '\b');
            assertEquals("125mm", field.getText());

            // Up adds the 0.5 cm step: 125 mm + 5 mm = 130 mm, which is in range, so New Value
            // fires and the background is white again.
            key(field, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);
            assertEquals("130mm", field.getText());
            assertEquals("New Value", events.get(events.size() - 1));
            assertEquals(Color.white, field.getBackground());
            // Two steps down: 130 - 5 - 5 = 120 mm.
            key(field, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
            key(field, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
            assertEquals("120mm", field.getText());

            // With the caret after 120, x is dropped, the point is kept and 5 is refused, leaving
            // 120.mm.
            field.setCaretPosition(3);
            type(field, "x.5");                                                 // no unit letter, no places in mm
            assertEquals("120.mm", field.getText());

            // A text without a unit; typing cm at its end sets the unit, and 12.25 is rounded to
            // the single place cm allows, 12.3.
            field.setText("12.25");
            field.setCaretPosition(5);
            type(field, "cm");                                                  // cm allows one place
            assertEquals("cm", field.getValue().unitString);
            assertEquals(new BigDecimal("12.3"), field.getValue().toBigDecimal());
            assertEquals("12.3cm", field.getText());

            // select(4, 6) covers cm in 12.3cm, so typing m replaces the unit; 12.3 m is out of
            // range, so the field turns red.
            field.select(4, 6);
            type(field, "m");                                                   // 12.3 m is past 1 m
            assertEquals("12.3m", field.getText());
            assertEquals(new Color(0xFF, 0x64, 0x64), field.getBackground());
            // endEditing on an out-of-range text restores the last valid value, 12.3cm.
            field.endEditing();
            assertEquals("12.3cm", field.getText());
            assertEquals("12.3cm", field.getValue().toString());

            field.setText("12.3cm");
            // Caret 4 is after 12.3, so the 9 would be a second decimal place in cm and is
            // refused.
            field.setCaretPosition(4);
            type(field, "9");                                                   // a second place in cm
            assertEquals("12.3cm", field.getText());

            field.setText("0.5cm");                                             // below the min of 10 mm
            field.endEditing();
            assertEquals("12.3cm", field.getText());

            field.setValue(length("125", "mm"));
            field.selectAll();
            // With all the text selected, typing 5 replaces it; the bare 5 stays without a unit,
            // and typing 0 then makes 50 mm, which is in range.
            type(field, "5");                                                   // 5 mm is below the min
            assertEquals("5", field.getText());
            type(field, "0");
            assertEquals("50mm", field.getText());
            assertEquals(new BigDecimal("50"), field.getValue().toBigDecimal());

            field.setValue(length("998", "mm"));
            events.clear();
            // 998 + 5 = 1003 mm would pass 1 m, so the step is ignored: text and value stay as
            // they were, and no action event fires.
            key(field, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED);               // a step past the max
            assertEquals("998mm", field.getText());
            assertEquals("998mm", field.getValue().toString());
            assertTrue(events.toString(), events.isEmpty());
            field.setValue(length("12", "mm"));
            // 12 - 5 = 7 mm would be below the 10 mm min, so the value stays 12mm.
            key(field, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);             // a step past the min
            assertEquals("12mm", field.getValue().toString());
        });
    }
}
