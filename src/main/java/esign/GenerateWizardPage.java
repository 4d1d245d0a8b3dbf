/*
 * Wizard page with one check box whose state is stored as a Boolean under the "Generate" key of
 * the shared wizard properties, defaulting to true on first activation. The check box is created
 * in createPanel and is read by activate and actionPerformed. The page hides the wizard's
 * auxiliary component while active and shows it again on deactivate.
 */
package esign;

import com.esign.generic_client.B3DClient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public final class GenerateWizardPage extends WizardPage implements ActionListener {
    
    public JCheckBox generateCheckBox;
    
    
    public final void actionPerformed(ActionEvent ae) {
        if(ae.getSource() == generateCheckBox) {
            Boolean bool = new Boolean(generateCheckBox.isSelected());
            wizard.properties.put("Generate", bool);
        }
    }
    
    
    public final void activate() {
        super.activate();
        
        // Reads the value from an earlier visit, so returning to the page keeps the user's choice.
        Boolean bool = (Boolean) wizard.properties.get("Generate");
        if(bool == null) {
            bool = new Boolean(true);
            wizard.properties.put("Generate", bool);
        }
        generateCheckBox.setSelected(bool.booleanValue());
        
        wizard.auxiliaryComponent.setVisible(false);
    }
    
    public final void deactivate() {
        wizard.auxiliaryComponent.setVisible(true);
    }
    
    
    public final void setup() {
        setHeader(B3DClient.getString("Wizard.generate.header"), 
                B3DClient.getString("Wizard.generate.description"), 
                B3DClient.instance.getIcon(B3DClient.getString("Wizard.size.icon")), 80);
    }
    
    
    @Override
    public final JComponent createPanel() {
        JPanel content = new JPanel();
        generateCheckBox = new JCheckBox(B3DClient.getString("Wizard.generate.generate"));
        generateCheckBox.addActionListener(this);
        content.add(generateCheckBox);
        return content;
    }
}
