package beldetia.struc;

import org.openscience.cdk.exception.CDKException;
import org.openscience.cdk.interfaces.IAtomContainer;
import org.openscience.cdk.smiles.SmiFlavor;
import org.openscience.cdk.smiles.SmilesGenerator;

/**
 * Stand-in for the structure class of a library outside this project: it holds a CDK atom
 * container, and prints as its unique SMILES.
 */
public class Molecule {
    private final IAtomContainer container;

    public Molecule(IAtomContainer container) {
        this.container = container;
    }

    /** @return The unique SMILES of the structure */
    @Override
    public String toString() {
        try {
            return new SmilesGenerator(SmiFlavor.Unique).create(container);
        } catch (CDKException e) {
            throw new RuntimeException(e);
        }
    }
}
