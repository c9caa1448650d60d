// Stand-in for Vault's EconomyResponse: what came of a transaction.
package net.milkbowl.vault.economy;

public class EconomyResponse {
	public enum ResponseType {
		SUCCESS, FAILURE
	}

	private final ResponseType type;

	public EconomyResponse(ResponseType type) {
		this.type = type;
	}

	public boolean transactionSuccess() {
		return type == ResponseType.SUCCESS;
	}
}
