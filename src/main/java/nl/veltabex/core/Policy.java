/*
 * Turns a licence server response code into a decision.
 */
package nl.veltabex.core;

public interface Policy {
	int LICENSED = 0x0100;
	int NOT_LICENSED = 0x0231;

	void processServerResponse(int response);
}
